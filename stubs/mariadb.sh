#!/usr/bin/env bash
# Installs MariaDB when it is missing, starts it on this machine, and creates the database, user
# and password that config.yml's defaults name (testdatabase, user, password) on localhost.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping --silent >/dev/null 2>&1; then
    service mariadb start >/dev/null
fi
for i in $(seq 1 30); do
    mysqladmin ping --silent >/dev/null 2>&1 && break
    sleep 1
done
mysql <<'SQL'
CREATE DATABASE IF NOT EXISTS testdatabase;
CREATE USER IF NOT EXISTS 'user'@'localhost' IDENTIFIED BY 'password';
CREATE USER IF NOT EXISTS 'user'@'127.0.0.1' IDENTIFIED BY 'password';
GRANT ALL ON testdatabase.* TO 'user'@'localhost';
GRANT ALL ON testdatabase.* TO 'user'@'127.0.0.1';
SQL
echo "MariaDB is up: database testdatabase, user user, password password on localhost:3306"
